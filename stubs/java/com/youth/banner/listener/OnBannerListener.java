// Stand-in for Banner (com.youth.banner): click on a banner page, written from the project's calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
