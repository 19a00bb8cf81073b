package app.driver;

/**
 * The pair-decode loop state under the name com.ellenia.wp.sslpinning.SSL uses: DecodeState5, whose
 * pair fields (first, second, their rows and columns) OrderEditReminderDialogFragment's walk uses too.
 * SHAPE ONLY, like DecodeState5: nothing decodes here.
 */
public class PairDecodeState extends DecodeState5 {
}
