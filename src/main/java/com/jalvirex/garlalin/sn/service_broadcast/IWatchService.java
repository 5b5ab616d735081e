package com.jalvirex.garlalin.sn.service_broadcast;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface with a single cross-process call, getWatchStatus.
 */
public interface IWatchService extends IInterface {
	public String getWatchStatus() throws RemoteException;

	public static abstract class Stub extends Binder implements IWatchService {
		private static final String DESCRIPTOR = "com.jalvirex.garlalin.sn.service_broadcast.IWatchService";
		/**
		 * Proxy and onTransact must use the same code for this call.
		 */
		static final int TRANSACTION_getWatchStatus = 1;

		// 构造 Stub 对象，同时也将对象本身注册到 descriptor --> 对象映射表
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		// 若有其他进程持有该对象，调用本方法即可获取该对象。
		// 若 descriptor 对应映射表中的指定对象，则直接返回，否则返回新建的 Stub 代理对象。
		public static IWatchService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof IWatchService) {
				return (IWatchService) iin;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		private static class Proxy implements IWatchService {
			private IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public String getWatchStatus() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					// The token is written first; enforceInterface in onTransact rejects a parcel
					// carrying a different descriptor.
					_data.writeInterfaceToken(DESCRIPTOR);
					remote.transact(Stub.TRANSACTION_getWatchStatus, _data,
							_reply, 0);
					// readException rethrows a remote failure before the result is read. The read
					// order mirrors writeNoException, then writeString.
					_reply.readException();
					String result = _reply.readString();
					return result;
				} finally {
					// Parcels come from a pool and are recycled even when the transaction throws.
					_reply.recycle();
					_data.recycle();
				}
			}
		}

		// onTransact方法因调用方调用了 Proxy 对象方法，系统将其打包成 Parcel
		// 传输到服务进程对象，该进程对象根据传输过来的 Parcel 类型参数处理并将结果返回
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			// Answers a descriptor query with DESCRIPTOR.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_getWatchStatus: {
				data.enforceInterface(DESCRIPTOR);
				String result = this.getWatchStatus();
				reply.writeNoException();
				reply.writeString(result);
				return true;
			}
			}
			// Unknown codes fall back to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

	}
}
