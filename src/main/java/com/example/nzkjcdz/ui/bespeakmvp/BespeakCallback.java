/*
 * Result callback: onSuccess receives data of type T and onFail receives an error of type E.
 */
package com.example.nzkjcdz.ui.bespeakmvp;

/**
 * 请求结果:成功的数据T或失败信息E
 */
public interface BespeakCallback<T, E> {
    void onSuccess(T data);

    void onFail(E errorMsg);
}
