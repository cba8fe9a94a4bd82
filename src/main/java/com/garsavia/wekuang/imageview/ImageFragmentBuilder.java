/*
 * Builds an ImageFragment_ page from a url and a press-hidden flag: each with* call stores one
 * value in the inherited args bundle, and build attaches that bundle to a new fragment.
 */
package com.garsavia.wekuang.imageview;

public class ImageFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<ImageFragmentBuilder, ImageFragment> {

    public ImageFragmentBuilder() {
    }

    public ImageFragment build() {
        ImageFragment_ fragment_ = new ImageFragment_();
        fragment_.setArguments(this.args);
        return fragment_;
    }

    public ImageFragmentBuilder withUrl(String url) {
        this.args.putString("url", url);
        return this;
    }

    public ImageFragmentBuilder withPressHidden(boolean pressHidden) {
        // Stored under the key "pressHiden", the same key ImageViewPagerIntentBuilder uses for its
        // extra.
        this.args.putBoolean("pressHiden", pressHidden);
        return this;
    }
}
