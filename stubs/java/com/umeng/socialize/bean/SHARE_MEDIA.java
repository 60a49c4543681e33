// Stand-in for Umeng share (not served): the share targets the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, SMS, EMAIL, MORE,
    EVERNOTE, FLICKR, FOURSQUARE, GOOGLEPLUS, INSTAGRAM, PINTEREST, POCKET, TUMBLR, YNOTE
}
