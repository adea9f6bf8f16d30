/*
 * One-method callback that hands a result of type T back to the caller.
 */
package com.bridatia.common;

public interface CallBack_ReturnData<T> {
    void dataReturned(T data);
}
