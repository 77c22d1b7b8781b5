/*
 * Immutable value holding a token, its expiration timestamp and a numeric response code. Equality
 * and hashing treat a null token and a zero code as values in their own right, and toString gives
 * names for codes 1 to 3.
 */
package com.valrolio.videoconferenceonlinemeetings;

public final class TokenResult {
    public final String token;
    public final int responseCode;
    public final long tokenExpirationTimestamp;

    /**
     * The constructor takes the timestamp before the code, unlike the field order.
     */
    public TokenResult(String str, long j, int i) {
        this.token = str;
        this.tokenExpirationTimestamp = j;
        this.responseCode = i;
    }


    public static TokenResultBuilder builder() {
        TokenResultBuilder builder = new TokenResultBuilder();
        // The expiration is preset to 0, so a result built without setting it carries 0.
        builder.tokenExpirationTimestamp = 0L;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResult) {
            TokenResult otherTokenResult = (TokenResult) obj;
            String str = this.token;
            // A null token equals only another null token.
            if (str != null ? str.equals(otherTokenResult.token) : otherTokenResult.token == null) {
                if (this.tokenExpirationTimestamp == otherTokenResult.tokenExpirationTimestamp) {
                    int i = this.responseCode;
                    int i2 = otherTokenResult.responseCode;
                    // Code 0 matches only 0; any other code is compared through EnumValues.equal.
                    if (i != 0 ? EnumValues.equal(i, i2) : i2 == 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.token;
        int hashCode = str == null ? 0 : str.hashCode();
        long j = this.tokenExpirationTimestamp;
        // The long is folded to 32 bits by XOR of its halves: 0x100000005 gives 5 ^ 1 = 4.
        int i = (((hashCode ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        int i2 = this.responseCode;
        return (i2 != 0 ? EnumValues.hash(i2) : 0) ^ i;
    }

    @Override // java.lang.Object
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("TokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.tokenExpirationTimestamp);
        sb.append(", responseCode=");
        int i = this.responseCode;
        if (i == 1) {
            str = "OK";
        } else if (i == 2) {
            str = "BAD_CONFIG";
        } else {
            // Any other code, including 0, prints as "null".
            str = i != 3 ? "null" : "AUTH_ERROR";
        }
        return sb.append(str).append("}").toString();
    }
}
