package com.elrenor.xxdd.app.net;

import com.elrenor.xxdd.module.mine.model.response.UserJifen;

/**
 * BaseCallback for "user/getUserIntegral": that endpoint sends integral, wisdomBean and userLevel
 * on the envelope, so without data the UserJifen is built from those fields.
 */
public abstract class JifenCallback<T> extends BaseCallback<T> {

    @SuppressWarnings("unchecked")
    @Override
    protected T getData(BaseResponseV1<T> body) {
        if (body.getData() != null) {
            return body.getData();
        }
        UserJifen jifen = new UserJifen();
        jifen.setJifen(body.getIntegral());
        jifen.setZhihuidou(body.getWisdomBean());
        jifen.setUserLvl(body.getUserLevel());
        return (T) jifen;
    }
}
