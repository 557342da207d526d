// Stand-in for the freight platform's backend: every path it serves (BASE_URL + path), as UrlContent names them.
package com.lanvalor.server;

/**
 * Holds the relative paths, as string constants, that the in-memory server registers its routes
 * under and compares with the request path once its slashes are trimmed. Paths starting with
 * "api/" need a login token unless BackendServer lists them as public. The "stub/" paths drive the
 * other parties. Under "web" and "files", pages, pictures and uploads are picked by the last path
 * segment.
 */
final class Paths {
    // accounts
    static final String LOGIN = "api/login", REGISTER = "api/register", GET_VERIFICATION_CODE = "api/get_verification_code",
            FORGET_PASSWORD = "api/forget_password", CHANGE_PASSWORD = "api/change_password", MODIFY_PHONE = "api/modify_phone",
            USER_INFO = "api/user_info", MODIFY_INFO = "api/modify_info", UPLOAD_IMAGE = "api/upload_image",
            DOWNLOAD_APP = "api/download_app", ABOUT_US = "api/about_us";
    // home, send goods
    static final String ROTATION_CHART = "api/rotation_chart", FREIGHT_INDEX = "api/freight_index", CAR_SOURCE = "api/car_source",
            MESSAGE = "api/message", DICT = "api/dict", PROVINCES = "api/provinces", CITES = "api/cites", COUNTIES = "api/counties",
            GOODS_LIST = "api/goods_list", DRIVER_LIST = "api/driver_list", GET_DISTANCE = "api/get_distance", OCR = "api/ocr",
            PLACE_ORDER = "api/place_order", DEFAULT_SET_ORDER = "api/default_set_order", COMMON_ROUTE = "api/common_route",
            UPSTREAM_CUSTOMER = "api/upstream_customer";
    // my supply, waybills ("/{code}" sub-paths are registered as "/*")
    static final String SUPPLY_LIST = "api/supply_list", PAUSE_ORDER = "api/pause_order", REFRESH_ORDER = "api/refresh_order",
            FINISH_ORDER = "api/finish_order", ADJUST_PRICE = "api/adjust_price", WAYBILL_LIST = "api/waybill_list",
            CANCEL_ORDER = "api/cancel_order", APPLY_FOR_PAYMENT = "api/apply_for_payment", LOAD_CARGO = "api/load_cargo",
            UNLOAD_CARGO = "api/unload_cargo", LOAD_CARGO_CONFIRM = "api/load_cargo_confirm",
            UNLOADING_CONFIRMATION = "api/unloading_confirmation", ACCOUNTING = "api/accounting",
            SHIPPING_BILL_ACCOUNTING = "api/shipping_bill_accounting", EVALUATION = "api/evaluation",
            EVALUATION_DETAILS = "api/evaluation_details", COMPLAINT = "api/complaint", INVOICE_INFORMATION = "api/invoice_information",
            INVOICE = "api/invoice";
    // personal center
    static final String CERTIFICATION_INFO = "api/certification_info", CERTIFICATION = "api/certification",
            TRANSACTION_RECORD = "api/transaction_record", BANK_CARD = "api/bank_card", DEFAULT_CARD = "api/default_card",
            VEHICLE_TEAM = "api/vehicle_team", DELETE_VEHICLE_TEAM = "api/delete_vehicle_team", ACCEPT_VEHICLE = "api/accept_vehicle",
            ADD_VEHICLE_TEAM = "api/add_vehicle_team", ELECTRONIC_CONTRACT = "api/electronic_contract", COMMENT_FORM = "api/comment_form",
            COMPLAINT_RECORD = "api/complaint_record", SATISFY = "api/satisfy", FEEDBACK = "api/feedback";
    // pages and files (MAP_URL = BASE_URL + MAP + "?code=")
    static final String MAP = "web/map", PRIVACY_PROTOCOL = "web/privacy_protocol", SHIPPER_AGREEMENT = "web/shipper_agreement",
            TRANSFER_AGREEMENT = "web/transfer_agreement", OCR_TEMPLATE = "web/ocr_template.png", CONTRACT = "web/contract",
            WEB = "web", FILES = "files";
    // the parties the shipper app never is
    static final String STUB_SMS_CODE = "stub/sms_code", STUB_TAKE_SUPPLY = "stub/take_supply", STUB_DRIVER_LOAD = "stub/driver_load",
            STUB_DRIVER_UNLOAD = "stub/driver_unload", STUB_DRIVER_CANCEL = "stub/driver_cancel", STUB_CERTIFY = "stub/certify",
            STUB_HANDLE_COMPLAINT = "stub/handle_complaint", STUB_PAY = "stub/pay", STUB_BID = "stub/bid",
            STUB_DRIVER_COMMENT = "stub/driver_comment", STUB_PUBLISH_VERSION = "stub/publish_version", STUB_ENSURE = "stub/ensure",
            STUB_DISTANCE = "stub/distance", STUB_OCR = "stub/ocr";

    private Paths() {
    }
}
