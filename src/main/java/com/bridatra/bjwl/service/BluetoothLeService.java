/*
 * Bound service that keeps one Bluetooth LE GATT connection to a lock. A client binds through
 * LocalBinder, calls initBluetooth and then connect with an address and a LockProvider. The GATT
 * callback starts service discovery once connected, picks the provider's service and its read and
 * write characteristics by UUID substring, turns on notifications for reads and broadcasts each
 * state change. Notification payloads are decoded according to the provider and broadcast with
 * data, cmd and lockResult extras. writeCharacteristic sends commands once discovery has found the
 * write characteristic. The GATT object, address, provider and write characteristic are shared
 * between client calls and the callback, and they are released when the client unbinds or the
 * service is destroyed.
 */
package com.bridatra.bjwl.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.bridatra.bjwl.base.Constant;
import com.bridatra.bjwl.bicycle.LockProvider;
import com.bridatra.bjwl.util.HexUtils;

/**
 * 蓝牙锁通信服务类
 */
public class BluetoothLeService extends Service {
    private final static String TAG = BluetoothLeService.class.getSimpleName();
    /**
     * Null when no connection exists; connect sets it, and close or a disconnect callback for this
     * same object clears it.
     */
    public BluetoothGatt mBluetoothGatt;
    /**
     * 定义一个 厂商提供者对象（默认是Omi）
     */
    private LockProvider mProvider = LockProvider.OMI;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * 写入特征值
     */
    private BluetoothGattCharacteristic mWriteCharacteristic;
    /**
     * Used to spot a reconnect to the same device and sent as the "address" extra in state
     * broadcasts.
     */
    private String mBluetoothDeviceAddress;
    /**
     * 这里面都是回调方法，都是运行在子线程
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        /**
         * 连接状态发生改变，发送连接状态改变广播，由Activity接收广播，刷新设备状态
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            // Discovery starts right away; the service and characteristics can be used only after
            // ACTION_GATT_SERVICES_DISCOVERED follows this connected broadcast.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                mBluetoothGatt.discoverServices();
                Log.e(TAG, "onConnectionStateChange: 连接成功---执行发现服务！");

                //首先发送一条广播"连接成功！请发现服务"
                broadcastUpdate("com.example.ACTION_GATT_CONNECTED");

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {

                Log.e(TAG, "onConnectionStateChange: 连接断开---关闭蓝牙！");
                gatt.close();
                // The broadcast is sent before the fields are cleared, so the intent still carries
                // the device address.
                broadcastUpdate("com.example.ACTION_GATT_DISCONNECTED");
                // A disconnect from an older GATT that connect has already replaced must not clear
                // the state of the current connection.
                if (gatt == mBluetoothGatt) {
                    mBluetoothGatt = null;
                    mBluetoothDeviceAddress = null;
                }
            }
        }

        /**
         * 发现服务
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // New services discovered
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BluetoothGattService serve = null;
                // Each UUID is upper-cased and matched by substring, so the provider UUIDs have to
                // be upper-case fragments; the first service that matches is used.
                for (BluetoothGattService service : gatt.getServices()) {
                    Log.e(TAG, "onServicesDiscovered: 蓝牙服务UUID：" + service.getUuid().toString().toUpperCase());
                    //拿到蓝牙锁特定的服务
                    if (service.getUuid().toString().toUpperCase().contains(mProvider.getServiceUuid())) {
                        Log.e(TAG, "onServicesDiscovered: ServiceID:" + service.getUuid().toString());
                        serve = service;
                        break;
                    }
                }
                if (serve == null) {
                    Log.e(TAG, "onServicesDiscovered: 未找到蓝牙服务");
                    return;
                }

                BluetoothGattCharacteristic readCharacteristic = null;

                // The loop does not break, so if several characteristics match, the last one found
                // is kept for reads and for writes.
                for (BluetoothGattCharacteristic characteristic : serve.getCharacteristics()) {
                    Log.i(TAG, "onServicesDiscovered: 蓝牙特征值UUID：" + characteristic.getUuid().toString());
                    //拿到特定的写入特征值
                    if (characteristic.getUuid().toString().toUpperCase().contains(mProvider.getWriteUuid())) {
                        Log.e(TAG, "onServicesDiscovered: write_UUID:" + characteristic.getUuid().toString());
                        // mWriteCharacteristic is a field, so it keeps its value across
                        // connections.
                        mWriteCharacteristic = characteristic;
                    }
                    //拿到读特征值
                    if (characteristic.getUuid().toString().toUpperCase().contains(mProvider.getReadUuid())) {
                        Log.e(TAG, "onServicesDiscovered: read_UUID:" + characteristic.getUuid().toString());
                        readCharacteristic = characteristic;
                    }
                }
                // If either characteristic is missing, the method returns without the
                // services-discovered broadcast, so clients never get a ready signal; the message
                // names the read side when both are missing.
                if (readCharacteristic == null || mWriteCharacteristic == null) {
                    String msg = "写特征值获取失败";
                    if (readCharacteristic == null) {
                        msg = "读特征值获取失败";
                    }
                    Log.e(TAG, "onServicesDiscovered:" + msg);
                    return;
                }
                // 判断读特征值是否有Notify属性，然后准备去设置这个属性。Notify属性允许你监听一个特征是否发生改变
                int charaProp = readCharacteristic.getProperties();
                // Without the notify property, notifications are not turned on, yet discovery is
                // still broadcast as complete.
                if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    gatt.setCharacteristicNotification(readCharacteristic, true);
                    for (BluetoothGattDescriptor b : readCharacteristic.getDescriptors()) {
                        Log.e(TAG, "onServicesDiscovered: 蓝牙特征值描述UUID：" + b.getUuid().toString());
                    }
                    //设置后还需要将这个属性写入远端的客户端特征描述中
                    BluetoothGattDescriptor descriptor = readCharacteristic.getDescriptor(Constant.CLIENT_CHARACTERISTIC_CONFIG);
                    // Notification is enabled locally by setCharacteristicNotification and
                    // remotely by writing ENABLE_NOTIFICATION_VALUE to the client configuration
                    // descriptor; without that descriptor only the local part happens.
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        gatt.writeDescriptor(descriptor);
                    }
                }
                broadcastUpdate("com.example.ACTION_GATT_SERVICES_DISCOVERED");
            } else {
                Log.e(TAG, "onServicesDiscovered received: " + status);
            }
        }

        /**
         * 解析锁的回执数据并广播出去
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // For a provider that is neither QMA nor OMI, the broadcast is still sent, with null
            // data, cmd 0 and lockResult false.
            String value = null;
            int cmd = 0x00;
            boolean isOpenDoor = false;


            if (mProvider == LockProvider.QMA) {
                String strValue = HexUtils.bytesToHexString(characteristic.getValue());
                // Keeps the first 32 hex characters, meaning the first 16 bytes; a shorter payload
                // makes substring throw.
                value = strValue.substring(0, 32);
                Log.e(TAG, "onCharacteristicChanged:  蓝牙回执数据：" + value);
            }


            if (mProvider == LockProvider.OMI) {
                byte[] decryptBytes = HexUtils.decryptOMI(characteristic.getValue());
                byte[] bytes = HexUtils.getOMIData(decryptBytes);
                //获取蓝牙回执数据
                value = HexUtils.bytesToHexString(bytes);
                //获取回执命令数据
                cmd = decryptBytes[3];
                //获取开关门状态
                if (decryptBytes[3] == 0x21 && decryptBytes[5] == 0x00) {
                    isOpenDoor = true;
                }
                Log.e(TAG, "onCharacteristicChanged:  蓝牙截取回执数据：" + value);
                Log.e(TAG, "onCharacteristicChanged:  蓝牙回执命令数据：" + cmd);
            }
            broadcastUpdate("com.example.ACTION_BLE_REAL_DATA", value, cmd,isOpenDoor);
        }
    };

    /**
     * State broadcasts carry only the device address, which is still set for the disconnected case
     * because it is sent before the fields are cleared.
     */
    private void broadcastUpdate(String action) {
        final Intent intent = new Intent(action);
        intent.putExtra("address", mBluetoothDeviceAddress);
        sendBroadcast(intent);
    }

    /**
     * Data broadcasts carry the payload hex string, the command and the lock result, but no device
     * address.
     */
    private void broadcastUpdate(String action, String value, int cmd,boolean isOpenDoor) {
        final Intent intent = new Intent(action);
        intent.putExtra("data", value);
        intent.putExtra("cmd", cmd);
        intent.putExtra("lockResult",isOpenDoor);
        sendBroadcast(intent);
    }

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The connection lasts only while a client is bound; unbinding disconnects and releases
        // the GATT.
        close();
        return super.onUnbind(intent);
    }

    private final IBinder mBinder = new LocalBinder();

    /**
     * Has to succeed before connect, which returns false while mBluetoothAdapter is null.
     */
    public boolean initBluetooth() {
        mBluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        return mBluetoothAdapter != null;

    }
    public  BluetoothAdapter getmBluetoothAdapter(){
        return mBluetoothAdapter;
    }
    /**
     * connection change.
     *
     * @param address
     * @param provider
     * @return Return true if the connection is initiated successfully. The connection result
     * is reported asynchronously through the
     * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     * callback.
     */
    public boolean connect(final String address, final LockProvider provider) {
        // Rejects a call made before initBluetooth or a null address or provider, without touching
        // any existing connection.
        if (mBluetoothAdapter == null || address == null || provider == null) {
            Log.e(TAG, "BluetoothAdapter not initialized or unspecified address or provider is null.");
            return false;
        }


        //如果是重新连接同一个地址的话就执行重新连接
        // Previously connected device.  Try to reconnect.
        if (mBluetoothDeviceAddress != null && address.equals(mBluetoothDeviceAddress) && mBluetoothGatt != null) {
            Log.e(TAG, "Trying to use an existing mBluetoothGatt for connection.");
            if (mBluetoothGatt.connect()) {
                Log.e(TAG, "connect: 重连成功！");
                return true;
            } else {
                Log.e(TAG, "connect: 重连失败！");
                return false;
            }
        }

        // 如果BluetoothDevice当时连接的服务器不等于null 重新连接的地址不等于之前搜索到的地址，那么就关闭之前的蓝牙设备服务
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        //拿到设备去连接
        final BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        if (device == null) {
            Log.e(TAG, "地址：" + address + "---> Device not found.  Unable to connect.");
            return false;
        }
        // We want to directly connect to the device, so we are setting the autoConnect
        // parameter to false.

        Log.e(TAG, "connect: 执行蓝牙链接");

        // Clearing the write characteristic makes writeCharacteristic return false until discovery
        // on the new device finds it again.
        mWriteCharacteristic = null;
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        Log.e(TAG, "地址：" + address + "厂商：" + provider + "---> Device Trying to create a new connection.");
        // The provider is set before any callback can need it, because UUID matching only starts
        // after the connected state and service discovery.
        mBluetoothDeviceAddress = address;
        this.mProvider = provider;
        return true;
    }

    /**
     * Disconnects an existing connection or cancel a pending connection. The disconnection result
     * is reported asynchronously through the
     * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     * callback.
     */
    public void close() {
        // Safe to call repeatedly; when nothing is connected it does nothing.
        if (mBluetoothGatt == null) {
            return;
        }
        Log.e(TAG, "mBluetoothGatt closed");
        mBluetoothGatt.disconnect();
        mBluetoothGatt.close();
        mBluetoothGatt = null;
        mBluetoothDeviceAddress = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: 蓝牙服务关闭");
        close();
        // Any discovery still running is cancelled, and the adapter is dropped, so a later connect
        // on this instance fails until initBluetooth runs again.
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
            mBluetoothAdapter = null;
        }
        if (mBluetoothManager != null) {
            mBluetoothManager = null;
        }
    }

    public boolean writeCharacteristic(byte[] bytes) {
        // Returns false while disconnected or before discovery has found the write characteristic;
        // otherwise the result tells whether the platform accepted the write request, not whether
        // the lock received it.
        if (mBluetoothGatt == null || mWriteCharacteristic == null || bytes == null) {
            return false;
        }
        mWriteCharacteristic.setValue(bytes);
        Log.e(TAG, "writeCharacteristic: 向锁发送蓝牙指令：" + HexUtils.bytesToHexString(bytes));
        return mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
    }
}
