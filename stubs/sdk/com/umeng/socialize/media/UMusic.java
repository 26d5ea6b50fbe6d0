// Stand-in for the Umeng share SDK: a link to a piece of music to share.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    public UMusic(String url) {
        super(url);
    }
}
