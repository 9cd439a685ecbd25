/*
 * Defines the three roles of the message screen: a View that receives a success and a failure
 * callback for each of four operations, a Model that issues requests and reports through a
 * listener, and a Presenter that exposes the same four operations without listeners.
 */
package com.tellelin.eduplus.view.message;

import com.tellelin.eduplus.beans.MessageList;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class MessageContract {
    interface View extends XContract.View {
        void getalreadyReadSuccess(String str);
        
        void getalreadyReadFail(String str);
        
        void getMessageListInfoSuccess(MessageList messageList);
        
        /**
         * Unlike the other failure callbacks, the list failure carries a MessageList rather than a
         * message string.
         */
        void getMessageListInfoFail(MessageList messageList);
        
        void getalreadyReadAllSuccess(String str);
        
        void getalreadyReadAllFail(String str);
        
        void getclearAllSuccess(String str);
        
        void getclearAllFail(String str);
    }

    interface Model extends XContract.Model {
        void alreadyRead(String informationsId, RequestListenerImpl<String> listener);
        
        /**
         * Takes no input, because the list covers both system and class messages for the current
         * user.
         */
        void getMessageListInfo(RequestListenerImpl<MessageList> listener);
        
        void alreadyReadAll(RequestListenerImpl<String> listener);
        
        void InformationsclearAll(RequestListenerImpl<String> listener);
    }

    interface Presenter extends XContract.Presenter {
        void alreadyRead(String informationsId);
        
        void getMessageListInfo();
        
        void alreadyReadAll();
        
        void InformationsclearAll();
    }
}
