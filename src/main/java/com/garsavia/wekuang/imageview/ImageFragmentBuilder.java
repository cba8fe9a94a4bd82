package com.garsavia.wekuang.imageview;

public class ImageFragmentBuilder extends org.androidannotations.api.a.c_2 {

    public ImageFragmentBuilder() {
    }

    public ImageFragment build() {
        ImageFragment_ fragment_ = new ImageFragment_();
        fragment_.setArguments(this.a);
        return fragment_;
    }

    public ImageFragmentBuilder withUrl(String url) {
        this.a.putString("url", url);
        return this;
    }

    public ImageFragmentBuilder withPressHidden(boolean pressHidden) {
        // The key is spelled "pressHiden"; whatever reads these arguments must use the same
        // spelling.
        this.a.putBoolean("pressHiden", pressHidden);
        return this;
    }
}
