package com.milaria.smartlogistics.interfaces;

/**
 * A login page that carries the "agree to the user agreement and privacy policy" check box.
 * <p>
 * Written in Java on purpose: the pages override it as a Kotlin function
 * ({@code override fun isAgreePrivacyAgreement()}), while LoginActivity reads it as a property
 * ({@code subFragment.isAgreePrivacyAgreement}); Kotlin only offers both forms for a Java getter.
 */
public interface IPrivacyAgreementState {

    /**
     * @return true when the user has ticked the agreement box on this page
     */
    boolean isAgreePrivacyAgreement();
}
