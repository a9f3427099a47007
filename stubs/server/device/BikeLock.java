// Stand-in for a bike's Bluetooth lock (a device; no radio here), on Robolectric's Bluetooth shadows. install() answers the
// GATT connection to its MAC: it connects, offers the provider's service (QMA FEE7: notify 36F6 / write 36F5; OMI 6E40:
// 6E400003 / 6E400002) and answers each command written to it by a notification, as BluetoothLeService expects.
// QMA (AES-128/ECB with the bike's key, 16-byte frames): 06 01 → 06 02 + a fresh 4-byte token; 05 01 + "000000" + that
// token → opens, 05 02 01 00. OMI (frames [0..2] header, [3] command, [4..] data): the key as text → 0x11 + a session key;
// the session key → opens, 0x21 with byte 5 = 0. shut() closes the lock, which reports it to the back-end over its own
// link (POST /qcsd/lock/report).
package device;

import android.bluetooth.*;
import android.os.Handler;
import android.os.Looper;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

public class BikeLock {
    private static final String BASE = "-0000-1000-8000-00805f9b34fb";
    private final String serverUrl, mac, key;
    private final boolean qma;
    private final Handler main = new Handler(Looper.getMainLooper());
    private byte[] token;
    private boolean open;

    public BikeLock(String serverUrl, String mac, String provider, String key) {
        this.serverUrl = serverUrl;
        this.mac = mac;
        this.key = key;
        this.qma = "qima".equals(provider);
    }

    public BikeLock install() {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        ((ShadowBluetoothDevice) Shadow.extract(device)).setGattConnectionInterceptor(this::attach);
        return this;
    }

    public boolean isOpen() { return open; }

    public void shut() throws Exception {
        open = false;
        HttpURLConnection c = (HttpURLConnection) new URL(serverUrl + "/qcsd/lock/report").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"mac\":\"" + mac + "\",\"locked\":true}").getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) throw new IllegalStateException("lock report refused: " + c.getResponseCode());
    }

    private void attach(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = Shadow.extract(gatt);
        BluetoothGattCallback app = shadow.getGattCallback();
        BluetoothGattService service = new BluetoothGattService(uuid(qma ? "0000fee7" + BASE : "6e400001-b5a3-f393-e0a9-e50e24dcca9e"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(uuid(qma ? "000036f5" + BASE : "6e400002-b5a3-f393-e0a9-e50e24dcca9e"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic read = new BluetoothGattCharacteristic(uuid(qma ? "000036f6" + BASE : "6e400003-b5a3-f393-e0a9-e50e24dcca9e"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        read.addDescriptor(new BluetoothGattDescriptor(uuid("00002902" + BASE), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(read);
        shadow.addDiscoverableService(service);
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) { app.onConnectionStateChange(g, status, newState); }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) { main.post(() -> app.onServicesDiscovered(g, status)); }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                byte[] reply = answer(c.getValue());
                if (reply != null) main.post(() -> {
                    read.setValue(reply);
                    app.onCharacteristicChanged(g, read);
                });
            }
        });
        main.post(() -> app.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
    }

    private byte[] answer(byte[] cmd) {
        try {
            if (!qma) {
                if (new String(cmd, StandardCharsets.UTF_8).equals(key)) return new byte[]{(byte) 0xA3, (byte) 0xA4, 4, 0x11, (token = random())[0], token[1], token[2], token[3]};
                open |= token != null && Arrays.equals(cmd, token);
                return open ? new byte[]{(byte) 0xA3, (byte) 0xA4, 2, 0x21, 1, 0} : null;
            }
            byte[] f = aes(Cipher.DECRYPT_MODE, cmd), r = new byte[16];
            if (f[0] == 6 && f[1] == 1) {
                token = random();
                r[0] = 6; r[1] = 2; r[2] = 7;
                System.arraycopy(token, 0, r, 3, 4);
            } else if (f[0] == 5 && f[1] == 1) {
                open |= token != null && new String(f, 3, 6, StandardCharsets.US_ASCII).equals("000000") && Arrays.equals(Arrays.copyOfRange(f, 9, 13), token);
                r[0] = 5; r[1] = 2; r[2] = 1; r[3] = (byte) (open ? 0 : 1);
            } else {
                return null;
            }
            return aes(Cipher.ENCRYPT_MODE, r);
        } catch (Exception e) {
            return null;
        }
    }

    private byte[] aes(int mode, byte[] data) throws Exception {
        byte[] k = new byte[16];
        for (int i = 0; i < 16; i++) k[i] = (byte) Integer.parseInt(key.substring(2 * i, 2 * i + 2), 16);
        Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
        c.init(mode, new SecretKeySpec(k, "AES"));
        return c.doFinal(Arrays.copyOf(data, 16));
    }

    private static byte[] random() {
        byte[] b = new byte[4];
        new SecureRandom().nextBytes(b);
        return b;
    }

    private static UUID uuid(String s) { return UUID.fromString(s); }
}
