package app.driver;

import java.util.function.Function;

/**
 * Maps an income item to its total income, the value IncomeAdapter uses to find its largest bar.
 */
public final class IncomeAmountMapper implements Function<IncomeStatistic.Item, Long> {
    @Override
    public final Long apply(IncomeStatistic.Item item) {
        return item.getTotalIncome();
    }
}
