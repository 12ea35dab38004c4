package com.milaria.smartlogistics.utils

private val MOBILE = Regex("^1[3-9]\\d{9}$")
/**
 * The lookaheads demand a letter and a digit, and only ASCII letters and digits are allowed:
 * "abc123" passes, "abcdef" and "abc-12" fail.
 */
private val PASSWORD = Regex("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$")

/**
 * A mainland mobile number: 11 digits from 13 to 19.
 */
fun isMobile(mobile: String?): Boolean = mobile != null && MOBILE.matches(mobile)

@JvmName("isMobileSelf")
fun String?.isMobile(): Boolean = isMobile(this)

/**
 * The password must be 6 to 16 letters and digits, both present, and the confirmation, once given, must match it;
 * the reason for a refusal is shown as a toast.
 */
fun isPassword(confirmPwd: String?, password: String?): Boolean {
    if (password == null || !PASSWORD.matches(password)) {
        toast("密码须为6-16位字母和数字组合")
        return false
    }
    // A null or empty confirmation skips the match.
    if (!confirmPwd.isNullOrEmpty() && confirmPwd != password) {
        toast("两次输入的密码不一致")
        return false
    }
    return true
}

/**
 * The receiver is the confirmation, the argument the password.
 */
@JvmName("isPasswordSelf")
fun String?.isPassword(password: String?): Boolean = isPassword(this, password)
