package app.toast;

/**
 * 吐司对象: what ToastManager.createToast returns; no caller uses a member of it.
 */
public interface AppToast {
}
