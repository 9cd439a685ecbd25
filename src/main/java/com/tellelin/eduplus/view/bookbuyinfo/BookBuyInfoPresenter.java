/*
 * Connects the book purchase view to its model and turns server replies into view callbacks. Each
 * public method passes its arguments to the model together with a RequestListenerImpl bound to
 * this presenter. For book info and orders, each reply is handed to a fresh
 * RequestSuccessListenerImpl, which calls one of its hooks for that reply; those hooks then call
 * the matching view method. The cart request instead reads the response code directly.
 */
package com.tellelin.eduplus.view.bookbuyinfo;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class BookBuyInfoPresenter extends XBasePresenter<BookBuyInfoContract.View, BookBuyInfoModel> implements BookBuyInfoContract.Presenter {
    @Override
    public void getBookInfo(long bookId, int learningOrder, String subjectId) {

        model.getBookInfo(bookId, learningOrder, subjectId,new RequestListenerImpl<BookBean>(this) {

            @Override
            protected void onSuccess(EduResponse<BookBean> response) {
                // The object is built only so its constructor can pick a hook for this response;
                // the instance itself is not kept.
                new RequestSuccessListenerImpl<BookBean>(response) {
                    @Override
                    protected void onFail_0(String msg, BookBean bookBeans) {
                        view.getBookInfoFail(msg);
                    }

                    @Override
                    protected void onSuccess(String msg, BookBean bookBeans) {
                        view.getBookInfoSuccess(bookBeans);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, BookBean bookBeans) {
                        // Authentication failures are left to the base class; the view gets no
                        // book-info callback in that case.
                        super.onAuthenticationFailed_1(msg, bookBeans);
                    }

                    @Override
                    protected void onNoData_4(String msg, BookBean bookBeans) {
                        view.getBookInfoFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, BookBean bookBeans) {
                        view.getBookInfoFail(msg);
                    }
                };
            }

            @Override
            protected void onErr(String msg) {
                view.getBookInfoFail(msg);
            }
        });
    }

    @Override
    public void addShopCar(long optId, int learningOrder) {
        model.addShopCar(optId, learningOrder,new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                // A null response or a null code sends nothing to the view. Codes "1" and "2"
                // count as success and "0" and "3" as failure. Any other code, for example "4",
                // falls through the switch without a callback.
                if (response!=null&&response.getCode()!=null) {
                    switch (response.getCode()) {
                        case "1":
                        case "2":
                            view.addShopCarSuccess(response.msg);
                            break;
                        case "0":
                        case "3":
                            view.addShopCarFail(response.msg);
                            break;
                    }
                }
            }

            @Override
            protected void onErr(String msg) {
                view.addShopCarFail(msg);
            }
        });
    }

    @Override
    public void orderDown(int paymentType, double totalPrice, String bookIds) {
        model.orderDown(paymentType, totalPrice, bookIds,new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.orderDownFail(msg);
                    }

                    @Override
                    protected void onSuccess(String msg, String data) {
                        // paymentType here is the argument captured from orderDown, so the view
                        // gets back the same payment type it asked for, along with the data string
                        // the server returned.
                        view.orderDownSucess(data,paymentType);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    // A no-data reply to an order sends nothing to the view, so neither success
                    // nor failure is shown.
                    @Override
                    protected void onNoData_4(String msg, String data) {

                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.orderDownFail(msg);
                    }
                };
            }

            @Override
            protected void onErr(String msg) {
                // Network or parsing failures are reported to the view the same way as a
                // server-side rejection.
                view.orderDownFail(msg);
            }
        });
    }
}
