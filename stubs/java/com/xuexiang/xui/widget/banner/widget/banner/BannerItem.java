// Stand-in for XUI's BannerItem: one banner page, an image and a title.
package com.xuexiang.xui.widget.banner.widget.banner;

public class BannerItem {
    /** The image: a URL string or anything Glide loads. */
    public Object imgUrl;
    /** The title. */
    public String title;

    public Object getImgUrl() {
        return imgUrl;
    }

    /** Sets the image. */
    public BannerItem setImgUrl(Object imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    /** Sets the title. */
    public BannerItem setTitle(String title) {
        this.title = title;
        return this;
    }
}
