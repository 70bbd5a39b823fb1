package com.alibaba.android.fastnetwork.mtop;

/**
 * Delegate to fetch mtop params.
 * It is called during syncRequest and asyncRequest when the request uses wua.
 */
public interface IMtopParamsDelegate {

    /**
     * get mtop wua delegate
     * @return  mtop wua
     */
    String getMtopWua();
}
