/*
 * Sets out the contract for the book purchase screen: the presenter asks the model to load a book,
 * add it to the cart or place an order, and the model replies through a RequestListenerImpl. The
 * presenter then reports each outcome to the view as one success or one failure callback per
 * request.
 */
package com.tellelin.eduplus.view.bookbuyinfo;

import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class BookBuyInfoContract {

    interface View extends XContract.View {

        void getBookInfoSuccess(BookBean data);

        void getBookInfoFail(String requestMess);

        void addShopCarSuccess(String data);

        void addShopCarFail(String data);

        /**
         * The activity ignores the int value and reacts only to the success itself.
         */
        void orderDownSucess(String requestMess, int data);

        void orderDownFail(String requestMess);
    }

    interface Presenter extends XContract.Presenter {

        void getBookInfo(long bookId,int learningOrder,String bookSubjectId);

        void addShopCar(long id, int learningOrder);

        /**
         * textBooks is a JSON object from subject id to book id, such as {"21":5}.
         */
        void orderDown(int number, double price, String textBooks);
    }

    interface Model extends XContract.Model {

        void getBookInfo(long bookId, int learningOrder,String bookSubjectId, RequestListenerImpl<BookBean> bookBeanRequestListener);

        void addShopCar(long id, int learningOrder, RequestListenerImpl<String> stringRequestListener);

        void orderDown(int number, double price, String textBooks, RequestListenerImpl<String> stringRequestListener);
    }
}
