// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.datatype;

import java.util.HashMap;
import java.util.Map;

/** Look of the carrier's authorization page: kept as given, as no page is shown. */
public class UiSettings {
    private final Map<String, Object> values;

    private UiSettings(Map<String, Object> values) {
        this.values = values;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setLogoImgId(int id) { return put("logoImgId", id); }
        public Builder setLogoOffsetY(int y) { return put("logoOffsetY", y); }
        public Builder setLogoHeight(int h) { return put("logoHeight", h); }
        public Builder setLogoWidth(int w) { return put("logoWidth", w); }
        public Builder setLoginBtnImgId(int id) { return put("loginBtnImgId", id); }
        public Builder setLoginBtnTextId(String text) { return put("loginBtnText", text); }
        public Builder setNumberBold(boolean bold) { return put("numberBold", bold); }
        public Builder setNumberSizeId(int id) { return put("numberSizeId", id); }
        public Builder setAgreementColorId(int id) { return put("agreementColorId", id); }
        public Builder setCusAgreementNameId1(String name) { return put("cusAgreementName1", name); }
        public Builder setCusAgreementUrl1(String url) { return put("cusAgreementUrl1", url); }
        public Builder setCusAgreementNameId2(String name) { return put("cusAgreementName2", name); }
        public Builder setCusAgreementUrl2(String url) { return put("cusAgreementUrl2", url); }
        public Builder setCheckboxImgId(int id) { return put("checkboxImgId", id); }
        public Builder setSwitchAccText(String text) { return put("switchAccText", text); }
        public Builder setSwitchAccColorId(int id) { return put("switchAccColorId", id); }
        public Builder setNumberOffsetY(int y) { return put("numberOffsetY", y); }
        public Builder setLoginBtnOffsetY(int y) { return put("loginBtnOffsetY", y); }
        public Builder setSwitchAccOffsetY(int y) { return put("switchAccOffsetY", y); }
        public Builder setLoginBtnHeight(int h) { return put("loginBtnHeight", h); }
        public Builder setAgreementOffsetBottomY(int y) { return put("agreementOffsetBottomY", y); }
        public Builder setImmersiveTheme(boolean immersive) { return put("immersiveTheme", immersive); }
        public Builder setImmersiveStatusTextColorBlack(boolean black) { return put("immersiveStatusTextColorBlack", black); }

        public UiSettings build() {
            return new UiSettings(new HashMap<>(values));
        }
    }
}
