// Stand-in for TalkingData App Analytics (vendor jar), which no registry here serves: the account type
// the app passes to onLogin/onRegister.
package com.tendcloud.tenddata;

public class TDAccount {
    public enum AccountType {
        TYPE2
    }
}
