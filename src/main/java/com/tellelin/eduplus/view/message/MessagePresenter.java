/*
 * Sends four message requests through the model: fetching the message list, marking one message as
 * read, marking all as read, and clearing all. Each method passes the model a RequestListenerImpl
 * tied to this presenter. Its onSuccess hands the response to a throwaway
 * RequestSuccessListenerImpl, whose overrides report back to the view. In every method the success
 * and no-data cases both reach the same success callback, the fail case reaches the fail callback,
 * and the background-error case calls nothing on the view.
 */
package com.tellelin.eduplus.view.message;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.MessageList;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class MessagePresenter extends XBasePresenter<MessageContract.View, MessageModel> implements MessageContract.Presenter {


    @Override
    public void getMessageListInfo() {
        // The listener is built with this presenter, and the view is only touched from inside its
        // callbacks.
        model.getMessageListInfo(new RequestListenerImpl<MessageList>(this) {
            @Override
            protected void onSuccess(EduResponse<MessageList> messageListEduResponse) {
                // This wrapper is created only so its constructor can act on the response and it
                // is not kept anywhere. Which override below runs depends on that class.
                new RequestSuccessListenerImpl<MessageList>(messageListEduResponse) {

                    @Override
                    protected void onSuccess(String msg, MessageList messageList) {
                        view.getMessageListInfoSuccess(messageList);
                    }

                    @Override
                    protected void onNoData_4(String msg, MessageList messageList) {
                        // The no-data case is shown as an ordinary success, so the view gets the
                        // same callback and must cope with an empty or null list.
                        view.getMessageListInfoSuccess(messageList);
                    }

                    @Override
                    protected void onFail_0(String msg, MessageList messageList) {
                        // Unlike the other three methods, this failure passes the response data to
                        // the view rather than the message text.
                        view.getMessageListInfoFail(messageList);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, MessageList messageList) {
                    }
                };
            }
        });
    }

    @Override
    public void alreadyRead(String messageId) {

        // The id goes to the model unchanged and is not checked here for null or empty.
        model.alreadyRead(messageId, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> stringEduResponse) {
                new RequestSuccessListenerImpl<String>(stringEduResponse) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.getalreadyReadSuccess(data);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        // No data is still shown as a successful read, so the view receives
                        // whatever data the response carried, possibly null.
                        view.getalreadyReadSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        // The view gets the message text, not the data, so it can show why marking
                        // the message failed.
                        view.getalreadyReadFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                    }
                };
            }
        });
    }

    @Override
    public void alreadyReadAll() {
        model.alreadyReadAll(new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> eduResponse) {
                new RequestSuccessListenerImpl<String>(eduResponse) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.getalreadyReadAllSuccess(data);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        // Treated the same as a successful mark-all, with the same callback.
                        view.getalreadyReadAllSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.getalreadyReadAllFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                    }
                };
            }
        });
    }


    @Override
    public void InformationsclearAll() {


        // Follows the same routing as the other calls: success or no data goes to
        // getclearAllSuccess, and failure goes to getclearAllFail with the message.
        model.InformationsclearAll(new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> stringEduResponse) {

                new RequestSuccessListenerImpl<String>(stringEduResponse) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.getclearAllSuccess(data);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        view.getclearAllSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.getclearAllFail(msg);
                    }

                    // Left empty, as in the other three methods.
                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                    }
                };
            }
        });
    }
}
