/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.login_register;

public class RegisterBean {
}
