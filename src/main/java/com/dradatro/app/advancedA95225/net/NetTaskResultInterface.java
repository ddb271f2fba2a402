package com.dradatro.app.advancedA95225.net;

import com.dradatro.app.advancedA95225.bean.BaseEntity;

/**
 * 网络请求回调: runs on the main thread with the parsed entity, or null when the request failed.
 */
public interface NetTaskResultInterface {
    void netTaskResultInterface(BaseEntity myBaseEntity);
}
