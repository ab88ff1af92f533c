// Stand-in for XUI's BannerItem: one banner page, an image and a title.
package com.xuexiang.xui.widget.banner.widget.banner;

public class BannerItem {
    /** The image: a URL string or anything Glide loads. */
    public Object a;
    /** The title. */
    public String b;

    public Object a() {
        return a;
    }

    /** Sets the image. */
    public BannerItem b(Object imgUrl) {
        a = imgUrl;
        return this;
    }

    /** Sets the title. */
    public BannerItem c(String title) {
        b = title;
        return this;
    }
}
