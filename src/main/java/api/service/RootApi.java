package api.service;

import bc0.c0_2;
import bc0.e0_2;

import be0.y_2;

import kotlin.coroutines.Continuation;

public interface RootApi {
    /**
     * Unlike the other services, the result is not wrapped in ApiResult.
     */
    @ee0.o_2("/")
    Object post(@ee0.a_2 c0_2 body, Continuation<? super y_2<e0_2>> continuation);
}
