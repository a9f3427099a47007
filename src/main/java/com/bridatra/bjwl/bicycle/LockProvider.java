/*
 * Lists the supported providers, each fixed with a service identifier plus the read and write
 * identifiers marked in its comments. The values are set once by the constructor and are only
 * exposed through getters.
 */
package com.bridatra.bjwl.bicycle;

public enum LockProvider {

    OMI("6E40",
            "6E400003",/*读uuid*/
            "6E400002"/*写uuid*/),
    QMA("FEE7",
            "36F6",/*读uuid*/
            "36F5"/*写uuid*/);

    private String serviceUuid;
    private String readUuid;
    private String writeUuid;

    public String getServiceUuid() {
        return serviceUuid;
    }

    public String getReadUuid() {
        return readUuid;
    }

    public String getWriteUuid() {
        return writeUuid;
    }

    LockProvider(String serviceUuid, String readUuid, String writeUuid) {
        this.serviceUuid = serviceUuid;
        this.readUuid = readUuid;
        this.writeUuid = writeUuid;
    }
}
