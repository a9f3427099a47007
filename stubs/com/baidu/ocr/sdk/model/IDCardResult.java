// Stand-in for Baidu OCR's IDCardResult (Baidu's OCR SDK, not served): the fields read off an ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private String name, gender, idNumber, address, expiryDate, signDate, issueAuthority;

    public String getName() { return name; }

    public String getGender() { return gender; }

    public String getIdNumber() { return idNumber; }

    public String getAddress() { return address; }

    public String getExpiryDate() { return expiryDate; }

    public String getSignDate() { return signDate; }

    public String getIssueAuthority() { return issueAuthority; }
}
