/*
 * Declares the three roles of the VIP purchase screen. The model makes the balance and order
 * requests and reports through a RequestListenerImpl, and the presenter exposes the calls the
 * screen makes. The view receives each result as a success, fail or error callback.
 */
package com.tellelin.eduplus.view.vip.vipdescribe;

import com.tellelin.eduplus.beans.VipType;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class VipDescribeContract {


    interface Model extends XContract.Model {

        /**
         * 查询余额
         * @param listener
         */
        void queryBalance(RequestListenerImpl<String> listener);

        /**
         * 下单
         * @param bookIds
         * @param paymentType
         * @param totalPrice
         * @param listener
         */
        void orderDown(String bookIds,int paymentType,double totalPrice,RequestListenerImpl<String> listener);
        
    }
    
    interface View extends XContract.View {
         void queryBalanceSuccess(String balance);//获取余额
        //下单接口返回
         void paySuccess(String message);


         // 获取套餐类型
         void getlistVipTypeSuccess(List<VipType> vipTypeList);
         void getlistVipTypeFail(String message);

        //下单返回
        void orderDownSucess(String qrCode,int paymentType);
        void orderDownFail(String message);
        void orderDownError(String message);

    }
    
    interface Presenter extends XContract.Presenter {
        /**
         * 查询余额
         */
         void queryBalance();

        /**
         * 下单接口
         * @param bookIds
         * @param paymentType
         * @param totalPrice
         */
         void orderDown(String bookIds,int paymentType,double totalPrice);
    }
}
