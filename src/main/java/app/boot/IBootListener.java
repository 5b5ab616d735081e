package app.boot;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * 启动服务回调（AIDL 风格，手写）。The boot service calls onBoot on each registered listener.
 */
public interface IBootListener extends IInterface {

    void onBoot() throws RemoteException;

    /**
     * Binder side of a listener; subclasses implement onBoot.
     */
    abstract class BootListenerStub extends Binder implements IBootListener {
        static final String DESCRIPTOR = "app.boot.IBootListener";

        public BootListenerStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
