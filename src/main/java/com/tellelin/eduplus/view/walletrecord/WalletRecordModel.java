package com.tellelin.eduplus.view.walletrecord;

/**
 * Model with no members, because the wallet record screen loads nothing through it.
 */
public class WalletRecordModel implements WalletRecordContract.Model {
}
