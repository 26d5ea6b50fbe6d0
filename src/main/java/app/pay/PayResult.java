/*
 * Copies the resultStatus, result and memo entries of a payment answer map into fields, which are
 * read through getters and printed by toString.
 */
package app.pay;

import java.util.Map;

/**
 * The Alipay cashier's answer (PayTask.payV2): resultStatus ("9000" paid, "6001" cancelled ...),
 * result (the signed payment result) and memo.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, and so does a missing key; toString then prints
        // null inside the braces.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
