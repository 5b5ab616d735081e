package payment;

/**
 * 支付宝返回结果 "resultStatus={9000};memo={...};result={...}"。The result code is the value in
 * resultStatus ("9000" paid, "8000" being confirmed); getResultStatus gives the whole reply, which
 * PaymentResultVerifier checks.
 */
public class PayResult {
    private final String resultStatus;
    private String resultCode;

    public PayResult(String rawResult) {
        resultStatus = rawResult;
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus=")) {
                resultCode = part.substring("resultStatus=".length()).replace("{", "").replace("}", "");
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
