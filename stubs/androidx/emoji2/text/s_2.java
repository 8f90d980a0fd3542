// Stand-in (stubs/) for Play Billing's ConsumeParams under the name the first commit uses: e = purchase token.
package androidx.emoji2.text;

public class s_2 {
    public String e;
}
