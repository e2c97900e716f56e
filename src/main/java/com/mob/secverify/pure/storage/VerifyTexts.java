/*
 * Holds fixed display strings for the verification pages. Each is looked up once during class
 * initialization, so later changes to resources or locale are not reflected in these fields.
 */
package com.mob.secverify.pure.storage;

import com.mob.MobSDK;
import com.mob.secverify.util.StringResUtil;
import com.mob.tools.utils.ResHelper;

public class VerifyTexts {

    /**
     * Two lookup styles are used here: TextResources.getText takes a key plus a second string,
     * while the others resolve an Android string resource id through ResHelper and pass it to
     * StringResUtil.
     */
    public static final String agreementCmccText = TextResources.getText("agreement_tv_cmcc", "agreement cmcc");

    public static final String serviceAndPrivacyText = StringResUtil.getString(ResHelper.getStringRes(MobSDK.getContext(), "sec_verify_service_and_privacy"));

    public static final String agreementTitleCtcc = StringResUtil.getString(ResHelper.getStringRes(MobSDK.getContext(), "sec_verify_page_agreement_title_ctcc"));

    public static final String sloganCmcc = TextResources.getText("hint_service_applier_cmcc", "cmcc slogan");

    public static final String serviceName = StringResUtil.getString(ResHelper.getStringRes(MobSDK.getContext(), "service_name"));

    public static final String sloganCtcc = TextResources.getText("hint_service_applier", "ctcc slogan ");

    public static final String versionNameCucc = TextResources.getText("cucc_version_name", "cucc version name");

}
