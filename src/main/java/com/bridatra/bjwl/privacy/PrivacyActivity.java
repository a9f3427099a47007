/*
 * Reuses the agreement screen unchanged, overriding only the title and the page path appended to
 * the base URL.
 */
package com.bridatra.bjwl.privacy;

/**
 * The privacy policy page.
 */
public class PrivacyActivity extends AgreementActivity {

    @Override
    protected String getTitleText() {
        return "隐私政策";
    }

    @Override
    protected String getPage() {
        return "/privacy.html";
    }
}
