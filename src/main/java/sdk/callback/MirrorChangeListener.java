/*
 * Callback that receives both the previous and the new mirror state as integer codes.
 */
package sdk.callback;

/**
 * 镜像状态切换监听
 */
public interface MirrorChangeListener {
    void onMirrorChange(int previousState, int newState);
}
