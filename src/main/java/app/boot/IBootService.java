package app.boot;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * 启动服务接口（AIDL 风格，手写）。Listeners are passed as local stubs, so the service is bound
 * in-process.
 */
public interface IBootService extends IInterface {

    void registerListener(IBootListener.BootListenerStub listener) throws RemoteException;

    /**
     * Binder the boot service returns from onBind; subclasses implement registerListener.
     */
    abstract class BootServiceStub extends Binder implements IBootService {
        static final String DESCRIPTOR = "app.boot.IBootService";

        public BootServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service behind binder, or null when binder is not a boot service of this process.
         */
        public static IBootService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IBootService ? (IBootService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
