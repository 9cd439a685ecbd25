/*
 * Empty View, Presenter and Model contracts that attach the wallet record screen to the XMVP base
 * types without adding any methods.
 */
package com.tellelin.eduplus.view.walletrecord;

import io.xujiaji.xmvp.contracts.XContract;

public class WalletRecordContract {

    interface View extends XContract.View {

    }

    interface Presenter extends XContract.Presenter {

    }

    interface Model extends XContract.Model{

    }

}
