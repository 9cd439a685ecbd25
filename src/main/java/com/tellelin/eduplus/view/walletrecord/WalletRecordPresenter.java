package com.tellelin.eduplus.view.walletrecord;

import io.xujiaji.xmvp.presenters.XBasePresenter;

/**
 * Presenter with no methods. It only binds the wallet record view and model types to
 * XBasePresenter.
 */
public class WalletRecordPresenter extends XBasePresenter<WalletRecordContract.View, WalletRecordModel> implements WalletRecordContract.Presenter {
}
