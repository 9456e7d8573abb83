package com.renvivel.perfectlib;

import static com.google.common.base.Preconditions.checkNotNull;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.common.base.Strings;
import com.google.common.base.Optional;
import io.reactivex.Observable;

/**
 * A skin care survey form with localized labels and questions.
 *
 * @see #getQuestions()
 * @see SkinCareSurveyForm.Question#getOptions()
 */
@Keep
@KeepPublicClassMembers
public final class SkinCareSurveyForm implements SurveyForm{

    /**
     * Survey title, labels and questions are resolved once, in the constructor; the getters below
     * only read these fields.
     */
    public final SurveyDefinition survey;
    public final SurveyDefinition.SurveyLabels labels;
    public final List<Question> questions;

    /**
     * Takes the language codes before the element, unlike the Question constructor; keep the
     * argument order in mind when switching between the two.
     */
    public static Question newQuestion(final String languageCode, final String defLang, final SurveyDefinition.SurveyElement element) {
        return new Question(element, languageCode, defLang);
    }

    /**
     * Same lookup and failure behaviour as localizeOrDefault.
     */
    public static <T> T localize(final Map<String, T> table, final String langCode, final String defLangCode) {
        return localizeOrDefault(table, langCode, defLangCode);
    }

    /**
     * Looks up the entry for the language code, falling back to the default language code.
     */
    public static <T> T localizeOrDefault(final Map<String, T> table, final String langCode, final String defLangCode) {
        // An exact key match wins. A key that is present but mapped to null counts as missing.
        final T t = table.get(langCode);
        // If neither code is in the table, checkNotNull fails and the message lists the table. One
        // missing default translation therefore aborts building the whole form.
        return (t == null) ? checkNotNull(table.get(defLangCode), "can not get default language '" + defLangCode + "' from " + table) : t;
    }

    public SkinCareSurveyForm(final SurveyDefinition survey, final String languageCode) {
        this.survey = checkNotNull(survey);
        checkNotNull(languageCode, "languageCode can't be null");
        // Table keys are matched in hyphen form, so "en_US" is looked up as "en-US". There is no
        // partial match: "en-US" does not fall back to "en", only to the default code.
        final String langCode = languageCode.replace('_', '-');
        // A null default code is rejected here, before any table lookup.
        final String defLangCode = checkNotNull(survey.defLang, "default language code can't be null");
        this.labels = localizeOrDefault(survey.langs, langCode, defLangCode);
        // Questions are built eagerly, in the order of survey.elements, from the already
        // normalized code. A question or option whose langs lacks both codes makes this
        // constructor throw.
        this.questions = Observable.fromIterable(survey.elements).map(element -> newQuestion(langCode, defLangCode, element)).toList().blockingGet();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTitle() {
        // The label getters never return null, even when a label is absent from the definition.
        return Strings.nullToEmpty(this.labels.title);
    }

    /**
     * Gets a localized text for the "Previous" button.
     *
     * @return a localized text.
     */
    public String getPreviousButtonText() {
        return Strings.nullToEmpty(this.labels.prevBtn);
    }

    /**
     * Gets a localized text for the "Next" button.
     *
     * @return a localized text.
     */
    public String getNextButtonText() {
        return Strings.nullToEmpty(this.labels.nextBtn);
    }

    /**
     * Gets a localized text for the "Done" button.
     *
     * @return a localized text.
     */
    public String getDoneButtonText() {
        return Strings.nullToEmpty(this.labels.doneBtn);
    }

    /**
     * Gets a localized text for the "Question" label.
     *
     * @return a localized text.
     */
    @Override
    public String getQuestionText() {
        return Strings.nullToEmpty(this.labels.question);
    }

    /**
     * Gets list of questions.
     *
     * @return the list of questions.
     */
    @Override
    public List<Question> getQuestions() {
        return this.questions;
    }

    /**
     * Represents a question in the skin care survey.
     *
     * @see #getOptions()
     */
    @Keep
    @KeepPublicClassMembers
    public final static class Question
    {

        public final SurveyDefinition.SurveyElement element;
        public final SurveyDefinition.SurveyElement.ElementLocale locale;
        public final List<Option> options;

        public static Option newOption(final String languageCode, final String defLang, final SurveyDefinition.SurveyElement.ElementOption op) {
            return new Option(op, languageCode, defLang);
        }

        /**
         * The element is not null-checked. The language code is used as given: the '_' to '-'
         * normalization happens only in the form constructor, so direct callers must pass hyphen
         * form.
         */
        public Question(final SurveyDefinition.SurveyElement element, final String languageCode, final String defLang) {
            this.element = element;
            this.locale = localize(element.langs, languageCode, defLang);
            // Options keep the order of element.options and are localized with the same two codes
            // as the question.
            this.options = (List) Observable.fromIterable(element.options).map(QuestionFunction.create(languageCode, defLang)).toList().blockingGet();
        }

        /**
         * Gets the title(question) of the current question.
         *
         * @return localized non-null string.
         */
        public String getTitle()
        {
            return Strings.nullToEmpty(this.locale.title);
        }

        /**
         * Gets the description of the current question.
         *
         * @return localized non-null string.
         */
        public String getDescription()
        {
            return Strings.nullToEmpty(this.locale.description);
        }

        /**
         * Returns the question type in the survey.
         *
         * @return the question type.
         */
        public SurveyQuestionType getType()
        {
            return SurveyQuestionType.from(this.element.type);
        }

        /**
         * Returns true if this question is required, false otherwise.
         *
         * @return true if this question is required, false otherwise.
         */
        public boolean isRequired()
        {
            return this.element.isRequired;
        }

        /**
         * Gets a list of options that this question allows to answer.
         *
         * @return the list of options.
         */
        public List<Option> getOptions()
        {
            return this.options;
        }
    }

    /**
     * Represents an option of a question in the skin care survey.
     *
     * @see #getId()
     */
    @Keep
    @KeepPublicClassMembers
    public final static class Option
    {
        public final String id;
        public final SurveyDefinition.SurveyElement.ElementOption.OptionLocale locale;

        public Option(final SurveyDefinition.SurveyElement.ElementOption op, final String languageCode, final String defLang) {
            // Long.toString never returns null, so getId always returns the decimal id. An option
            // left at its default id yields "-1".
            this.id = Long.toString(op.id);
            this.locale = localize(op.langs, languageCode, defLang);
        }

        /**
         * Gets the id of this option.
         *
         * @return id of this option.
         */
        public String getId()
        {
            return Strings.nullToEmpty(this.id);
        }

        /**
         * Gets title of this option.
         *
         * @return localized non-null string.
         */
        public String getTitle()
        {
            return Strings.nullToEmpty(this.locale.title);
        }
    }

    /**
     * The no-argument constructors here fill every field with an empty string, an empty collection
     * or Optional.absent(). A definition with missing parts therefore still iterates without
     * null checks.
     */
    public static final class SurveyDefinition
    {
        public static final class SurveyLabels
        {
            final String title, prevBtn, nextBtn, doneBtn, question;

            public SurveyLabels() {
                this.title = this.prevBtn = this.nextBtn = this.doneBtn = this.question = "";
            }
        }

        public static final class SurveyElement
        {
            public static final class ElementOption
            {
                public static final class OptionLocale
                {
                    final String title;
                    public OptionLocale() { this.title = ""; }
                }

                final long id;
                final String title;
                final Map<String, OptionLocale> langs;
                final boolean isFreeText;

                public ElementOption() {
                    this.id = -1;
                    this.title = "";
                    this.langs = Collections.emptyMap();
                    this.isFreeText = false;
                }
            }

            public static final class ElementLocale
            {
                final String title;
                final String description;

                public ElementLocale() {
                    this.title = "";
                    this.description = "";
                }
            }

            final long id;
            final String type;
            final String title;
            final Map<String, ElementLocale> langs;
            final boolean isRequired;
            final Optional minOptions, maxOptions;
            final List<ElementOption> options;

            public SurveyElement() {
                this.id = -1L;
                this.type = this.title = "";
                this.langs = Collections.emptyMap();
                this.isRequired = false;
                this.minOptions = this.maxOptions = Optional.absent();
                this.options = Collections.emptyList();
            }
        }

        final long surveyId;
        final String title;
        final List<String> allLangs;
        final String defLang;
        final String description;
        final Map<String, SurveyLabels> langs;
        final Optional setting;
        final List<SurveyElement> elements;
        final Optional fontMapping;

        public SurveyDefinition() {
            this.surveyId = 0L;
            this.title = "";
            this.allLangs = Collections.emptyList();
            this.defLang = "";
            this.description = "";
            this.langs = Collections.emptyMap();
            this.setting = Optional.absent();
            this.elements = Collections.emptyList();
            // fontMapping shares the same Optional instance as setting.
            this.fontMapping = this.setting;
        }
    }
}
