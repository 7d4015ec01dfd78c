/*
 * Receives download events; subclasses must handle success and error, while start, completion,
 * stop and progress default to doing nothing.
 */
package cn.talrator.base.utils.update;

public abstract class CallBack {
    
    public void onStart(){}
    
    public abstract void onSuccess(String filePath, String fileName, long size);

    public abstract void onError(Throwable e);
    
    public void onCompleted(){}
    
    public void onStop(){}

    public void onProgress(long progress, long total){}
}
