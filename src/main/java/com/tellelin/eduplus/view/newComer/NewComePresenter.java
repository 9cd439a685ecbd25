/*
 * Package-private presenter with no logic, used by both newcomer activities.
 */
package com.tellelin.eduplus.view.newComer;

import io.xujiaji.xmvp.presenters.XBasePresenter;

class NewComePresenter extends XBasePresenter<NewComeContract.View, NewComeModel> implements NewComeContract.Presenter {
}
