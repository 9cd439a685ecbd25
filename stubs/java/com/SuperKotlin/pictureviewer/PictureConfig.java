// Stand-in for PictureViewer (com.SuperKotlin.pictureviewer): what ImagePagerActivity shows, the
// image list, the first position and a placeholder. Written from the project's calls.
package com.SuperKotlin.pictureviewer;

import java.util.ArrayList;
import java.util.List;

public class PictureConfig {

    final ArrayList<String> list;
    final int position;
    final int placeHolder;

    private PictureConfig(Builder builder) {
        list = builder.list == null ? new ArrayList<String>() : builder.list;
        position = builder.position;
        placeHolder = builder.placeHolder;
    }

    public static class Builder {
        private ArrayList<String> list;
        private int position;
        private int placeHolder;

        public Builder setListData(List<String> list) {
            this.list = list == null ? null : new ArrayList<>(list);
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setPlacrHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return new PictureConfig(this);
        }
    }
}
