package app.charge.pay;

import java.util.Map;

/**
 * The status and result text of one Alipay payV2 answer.
 */
public class PayResult {

    public String resultStatus;
    public String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
