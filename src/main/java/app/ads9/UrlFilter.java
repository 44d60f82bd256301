package app.ads9;

import common.AppStrings;
import config.AdConfig;
import java.util.regex.Pattern;
import rules.AppContext;
import rules.RuleSet;
import settings.SettingsStore;

public abstract class UrlFilter {
    public boolean allowed = true;

    public final boolean allowsRequest(AdSource ad) {
        if (ad != null) {
            String url = ad.getUrl();
            if (AdConfig.isValid(url)) {
                String defaultTag = AppStrings.DEFAULT_TAG;
                RuleSet rules = SettingsStore.getInstance().ruleSet;
                AppContext primary = rules.primary;
                String primaryMatch = RuleSet.lookup(primary, url);
                Pattern denyPattern = RuleSet.DENY_PATTERN;
                Pattern allowPattern = RuleSet.ALLOW_PATTERN;
                boolean result = true;
                // Primary rules decide first; otherwise only an allow match in the fallback rules keeps the request allowed.
                check: {
                    if (primaryMatch != null) {
                        if (allowPattern.matcher(primaryMatch).matches()) {
                            rules.cache(url, RuleSet.origin(primary));
                            break check;
                        }
                        if (denyPattern.matcher(primaryMatch).matches()) {
                            rules.cache(url, RuleSet.origin(primary));
                            result = false;
                            break check;
                        }
                    }
                    String fallbackMatch = RuleSet.lookup(rules.fallback, url);
                    if (fallbackMatch != null) {
                        if (!allowPattern.matcher(fallbackMatch).matches()) {
                            denyPattern.matcher(fallbackMatch).matches();
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                }
                allowed = result;
            }
        }
        return allowed;
    }
}
