package torvarel.secret_code.android.samsung;

/**
 * One general dial code and the text that describes it; a row holds the same as a Samsung one.
 */
public class GenDataProvider extends SamsungDataProvider {

    public GenDataProvider(String code, String detail) {
        super(code, detail);
    }
}
