package torvarel.secret_code.android.samsung;

/**
 * One dial code and the text that describes it, shown as one list row.
 */
public class SamsungDataProvider {
    private String code;
    private String detail;

    public SamsungDataProvider(String code, String detail) {
        this.code = code;
        this.detail = detail;
    }

    public String getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }
}
