/*
 * Finds the registrable part of a host name from suffix rules held in two concurrent maps: plain
 * and wildcard rules in rules, exception rules in exceptionRules, each mapped to its DomainType.
 * getEffectiveTldPlusOne walks the host from the full name toward its last label and stops at the
 * first exception, exact rule or wildcard rule that matches.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.net.IDN;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class DomainSuffixMatcher {
    public final ConcurrentHashMap rules;
    public final ConcurrentHashMap exceptionRules;

    /**
     * Each rule and exception string is mapped to its set's type; when a string appears in more
     * than one set, the set read last wins.
     */
    public DomainSuffixMatcher(ArrayList arrayList) {
        this.rules = new ConcurrentHashMap();
        this.exceptionRules = new ConcurrentHashMap();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            SuffixRuleSet ruleSet = (SuffixRuleSet) it.next();
            DomainType domainType = ruleSet.type;
            String[] strArr = ruleSet.rules;
            int length = strArr.length;
            int i = 0;
            while (i < length) {
                String str = strArr[i];
                ConcurrentHashMap concurrentHashMap = this.rules;
                concurrentHashMap.put(str, domainType);
                i++;
            }
            List<String> list = ruleSet.exceptions;
            if (list != null) {
                for (String str2 : list) {
                    ConcurrentHashMap concurrentHashMap2 = this.exceptionRules;
                    concurrentHashMap2.put(str2, domainType);
                }
            }
        }
    }

    /**
     * Every string becomes an ICANN rule and no exceptions exist; a null list throws
     * NullPointerException with the given message.
     */
    public DomainSuffixMatcher(List list) {
        Objects.requireNonNull(list, "Domain suffix rules");
        this.rules = new ConcurrentHashMap(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            this.rules.put((String) it.next(), DomainType.ICANN);
        }
        this.exceptionRules = new ConcurrentHashMap();
    }

    /**
     * Null input and input with a leading dot give null; lookups use the Unicode form of each
     * candidate, while results keep the form returned by ToastHolder.lowerCaseAsciiUpper.
     */
    public final String getEffectiveTldPlusOne(String str) {
        if (str == null) {
            return null;
        }
        if (str.startsWith(".")) {
            return null;
        }
        String strLowerCaseAsciiUpper = ToastHolder.lowerCaseAsciiUpper(str);
        String strIDNtoUnicode = null;
        while (strLowerCaseAsciiUpper != null) {
            String strIDNtoUnicode2 = IDN.toUnicode(strLowerCaseAsciiUpper);
            ConcurrentHashMap concurrentHashMap = this.exceptionRules;
            if ((concurrentHashMap == null ? null : (DomainType) concurrentHashMap.get(strIDNtoUnicode2)) != null) {
                // An exception rule makes the candidate itself the answer.
                return strLowerCaseAsciiUpper;
            }
            int iIndexOf = strLowerCaseAsciiUpper.indexOf(46);
            String strSubstring = iIndexOf != -1 ? strLowerCaseAsciiUpper.substring(iIndexOf + 1) : null;
            String strIDNtoUnicode3 = strSubstring != null ? IDN.toUnicode(strSubstring) : null;
            ConcurrentHashMap concurrentHashMap2 = this.rules;
            DomainType ruleType = concurrentHashMap2 == null ? null : (DomainType) concurrentHashMap2.get(strIDNtoUnicode2);
            if (ruleType != null) {
                // strIDNtoUnicode holds the candidate one label longer, null on the first pass.
                // With rule "com", "a.b.com" gives "b.com"; plain "com" gives null; a PRIVATE rule
                // returns the matched suffix itself.
                return ruleType == DomainType.PRIVATE ? strLowerCaseAsciiUpper : strIDNtoUnicode;
            }
            if (strIDNtoUnicode3 != null) {
                ConcurrentHashMap concurrentHashMap3 = this.rules;
                // With rule "*.ck", "a.b.ck" matches at candidate "b.ck" and returns "a.b.ck".
                DomainType wildcardType = concurrentHashMap3 == null ? null : (DomainType) concurrentHashMap3.get("*." + strIDNtoUnicode3);
                if (wildcardType != null) {
                    return wildcardType == DomainType.PRIVATE ? strLowerCaseAsciiUpper : strIDNtoUnicode;
                }
            }
            strIDNtoUnicode = strLowerCaseAsciiUpper;
            strLowerCaseAsciiUpper = strSubstring;
        }
        // With no match at all the loop ends after the last label, so "x.y" returns "y".
        return strIDNtoUnicode;
    }
}
