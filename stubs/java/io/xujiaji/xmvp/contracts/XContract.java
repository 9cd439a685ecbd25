// Stand-in for XMVP (io.xujiaji.xmvp): marker types of the MVP contracts, written from the project's calls.
package io.xujiaji.xmvp.contracts;

public interface XContract {
    interface View {
    }

    interface Presenter<V extends View> {
    }

    interface Model {
    }
}
