/*
 * Holds one drug record as String fields for ids, brand, generic and company names, price, pack
 * and strength data, and clinical text such as indications, doses and pregnancy notes. Each
 * constructor fills its own subset of these fields and leaves the rest null. What a getter returns
 * therefore depends on which constructor built the object and on any setter called later. Several
 * constructors reject null arguments through Intrinsics.checkNotNullParameter before assigning
 * anything, while others store whatever they receive, null included. toString reports only the
 * first group of fields, up to mode_of_action.
 */
package com.talrira.pdm.db;

import kotlin.jvm.internal.Intrinsics;

public final class Drugs {
    /**
     * Every field starts null and no constructor sets all of them. A getter can return null unless
     * the object came from a constructor that assigns that field, or its setter was called.
     */
    private String brand_id;
    private String generic_id;
    private String company_id;
    private String brand_name;
    private String generic_name;
    private String company_name;
    /**
     * price and packsize are plain Strings, so no number format is enforced and the text is kept
     * exactly as passed in.
     */
    private String price;
    private String form;
    private String precaution;
    private String indication;
    private String contra_indication;
    /**
     * dose is kept apart from adult_dose, child_dose, renal_dose, hepatic_dose and elderly_dose.
     * The fifteen-String generic-first constructor sets three of those group doses but leaves dose
     * itself null.
     */
    private String dose;
    private String side_effect;
    private String packsize;
    private String pregnancy_name;
    private String pregnancy_description;
    private String mode_of_action;
    /**
     * duration and notes are assigned by the seven-String constructor that starts with brand_name,
     * and otherwise only by their setters.
     */
    private String duration;
    private String notes;
    private String adult_dose;
    private String child_dose;
    private String renal_dose;
    private String administration;
    private String interaction;

    /**
     * elderly_dose, hepatic_dose and BNF_pregnancy_category_note are assigned only by the
     * eighteen-argument constructor with the int marker, or by their setters.
     */
    private String elderly_dose;
    private String hepatic_dose;
    /**
     * strength is set by the constructors that list it. The nine-String id-first constructor
     * leaves it null, while the ten-String constructor with the same leading order sets it.
     */
    private String strength;
    private String pregnancy_category_note;
    private String BNF_pregnancy_category_note;

    public final String getBrand_id() {
        return this.brand_id;
    }

    /**
     * Setters assign without any null check, so a field that a constructor checked as non-null can
     * still be set to null afterwards.
     */
    public final void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public final String getGeneric_id() {
        return this.generic_id;
    }

    public final void setGeneric_id(String generic_id) {
        this.generic_id = generic_id;
    }

    public final String getCompany_id() {
        return this.company_id;
    }

    public final void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public final String getBrand_name() {
        return this.brand_name;
    }

    public final void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public final String getGeneric_name() {
        return this.generic_name;
    }

    public final void setGeneric_name(String generic_name) {
        this.generic_name = generic_name;
    }

    public final String getCompany_name() {
        return this.company_name;
    }

    public final void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final String getForm() {
        return this.form;
    }

    public final String getPacksize() {
        return this.packsize;
    }

    public final void setPacksize(String packsize) {
        this.packsize = packsize;
    }

    public final void setForm(String form) {
        this.form = form;
    }

    public final String getPrecaution() {
        return this.precaution;
    }

    public final void setPrecaution(String precaution) {
        this.precaution = precaution;
    }

    public final String getIndication() {
        return this.indication;
    }

    public final void setIndication(String indication) {
        this.indication = indication;
    }

    public final String getContra_indication() {
        return this.contra_indication;
    }

    public final void setContra_indication(String contra_indication) {
        this.contra_indication = contra_indication;
    }

    public final String getDose() {
        return this.dose;
    }

    public final void setDose(String dose) {
        this.dose = dose;
    }

    public final String getSide_effect() {
        return this.side_effect;
    }

    public final void setSide_effect(String side_effect) {
        this.side_effect = side_effect;
    }

    public final String getPregnancy_name() {
        return this.pregnancy_name;
    }

    public final void setPregnancy_name(String pregnancy_name) {
        this.pregnancy_name = pregnancy_name;
    }

    public final String getPregnancy_description() {
        return this.pregnancy_description;
    }

    public final void setPregnancy_description(String pregnancy_description) {
        this.pregnancy_description = pregnancy_description;
    }

    public final String getMode_of_action() {
        return this.mode_of_action;
    }

    public final void setMode_of_action(String mode_of_action) {
        this.mode_of_action = mode_of_action;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final String getAdult_dose() {
        return this.adult_dose;
    }

    public final void setAdult_dose(String adult_dose) {
        this.adult_dose = adult_dose;
    }

    public final String getChild_dose() {
        return this.child_dose;
    }

    public final void setChild_dose(String child_dose) {
        this.child_dose = child_dose;
    }

    public final String getRenal_dose() {
        return this.renal_dose;
    }

    public final void setRenal_dose(String renal_dose) {
        this.renal_dose = renal_dose;
    }

    public final String getHepatic_dose() {
        return this.hepatic_dose;
    }

    public final void setHepatic_dose(String hepatic_dose) {
        this.hepatic_dose = hepatic_dose;
    }

    public final String getElderly_dose() {
        return this.elderly_dose;
    }

    public final void setElderly_dose(String elderly_dose) {
        this.elderly_dose = elderly_dose;
    }

    public final String getAdministration() {
        return this.administration;
    }

    public final void setAdministration(String administration) {
        this.administration = administration;
    }

    /**
     * interaction is filled by the ten-argument Integer constructor, the fifteen-String
     * generic-first constructor and the eighteen-argument constructor, and is null from every
     * other one.
     */
    public final String getInteraction() {
        return this.interaction;
    }

    public final void setInteraction(String interaction) {
        this.interaction = interaction;
    }

    public final String getStrength() {
        return this.strength;
    }

    public final void setStrength(String strength) {
        this.strength = strength;
    }

    /**
     * pregnancy_category_note is assigned only by the fifteen-String and eighteen-argument
     * constructors, or by this setter's partner below.
     */
    public final String getPregnancy_category_note() {
        return this.pregnancy_category_note;
    }

    public final void setPregnancy_category_note(String pregnancy_category_note) {
        this.pregnancy_category_note = pregnancy_category_note;
    }

    public final String getBNF_pregnancy_category_note() {
        return this.BNF_pregnancy_category_note;
    }

    public final void setBNF_pregnancy_category_note(String BNF_pregnancy_category_note) {
        this.BNF_pregnancy_category_note = BNF_pregnancy_category_note;
    }

    @Override
    public String toString() {
        // Covers seventeen fields, from brand_id through mode_of_action in a fixed order. A null
        // field appears as the text "null", because StringBuilder.append(String) writes that for
        // null. strength, duration, notes, interaction and the group doses never appear in the
        // output.
        StringBuilder builder = (new StringBuilder()).append("Drugs [brand_id=").append(this.brand_id).append(", generic_id=").append(this.generic_id).append(", company_id=").append(this.company_id).append(", brand_name=").append(this.brand_name).append(", generic_name=").append(this.generic_name).append(", company_name=").append(this.company_name).append(", price=").append(this.price).append(", form=").append(this.form).append(", precaution=").append(this.precaution).append(", indication=").append(this.indication).append(", contra_indication=").append(this.contra_indication).append(", dose=").append(this.dose).append(", side_effect=").append(this.side_effect).append(", packsize=").append(this.packsize).append(", pregnancy_name=").append(this.pregnancy_name).append(", pregnancy_description=").append(this.pregnancy_description).append(",mode_of_action=");
        // The text ends with ']' right after mode_of_action's value.
        return builder.append(this.mode_of_action).append(']').toString();
    }

    /**
     * Sets the descriptive text fields but no ids: brand_id, generic_id, company_id, form and
     * strength stay null. Every argument goes to Intrinsics.checkNotNullParameter with its own parameter name before any
     * field is assigned.
     */
    public Drugs(String brand_name, String generic_name, String company_name, String price, String precaution,
                 String indication, String contra_indication, String dose, String side_effect, String packsize,
                 String pregnancy_name, String pregnancy_description, String mode_of_action) {
        // The checks run in parameter order, so the exception names the first null one. For
        // example, if both price and dose are null, the report names price.
        Intrinsics.checkNotNullParameter(brand_name, "brand_name");
        Intrinsics.checkNotNullParameter(generic_name, "generic_name");
        Intrinsics.checkNotNullParameter(company_name, "company_name");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(precaution, "precaution");
        Intrinsics.checkNotNullParameter(indication, "indication");
        Intrinsics.checkNotNullParameter(contra_indication, "contra_indication");
        Intrinsics.checkNotNullParameter(dose, "dose");
        Intrinsics.checkNotNullParameter(side_effect, "side_effect");
        Intrinsics.checkNotNullParameter(packsize, "packsize");
        Intrinsics.checkNotNullParameter(pregnancy_name, "pregnancy_name");
        Intrinsics.checkNotNullParameter(pregnancy_description, "pregnancy_description");
        Intrinsics.checkNotNullParameter(mode_of_action, "mode_of_action");
        this.brand_name = brand_name;
        this.generic_name = generic_name;
        this.company_name = company_name;
        this.price = price;
        this.precaution = precaution;
        this.indication = indication;
        this.contra_indication = contra_indication;
        this.dose = dose;
        this.side_effect = side_effect;
        this.packsize = packsize;
        this.pregnancy_name = pregnancy_name;
        this.pregnancy_description = pregnancy_description;
        this.mode_of_action = mode_of_action;
    }

    /**
     * Only generic_id and generic_name are set, and neither is passed to Intrinsics.checkNotNullParameter. Every other getter
     * returns null.
     */
    public Drugs(String generic_id, String generic_name) {
        this.generic_id = generic_id;
        this.generic_name = generic_name;
    }

    /**
     * All nine arguments are checked, in order, before assignment. strength and every clinical
     * text field stay null. Callers pass packsize before form, which is not the order the fields
     * are declared in.
     */
    public Drugs(String brand_id, String generic_id, String company_id, String brand_name, String generic_name, String company_name, String price, String packsize, String form) {
        Intrinsics.checkNotNullParameter(brand_id, "brand_id");
        Intrinsics.checkNotNullParameter(generic_id, "generic_id");
        Intrinsics.checkNotNullParameter(company_id, "company_id");
        Intrinsics.checkNotNullParameter(brand_name, "brand_name");
        Intrinsics.checkNotNullParameter(generic_name, "generic_name");
        Intrinsics.checkNotNullParameter(company_name, "company_name");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(packsize, "packsize");
        Intrinsics.checkNotNullParameter(form, "form");
        this.brand_id = brand_id;
        this.generic_id = generic_id;
        this.company_id = company_id;
        this.brand_name = brand_name;
        this.generic_name = generic_name;
        this.company_name = company_name;
        this.price = price;
        this.form = form;
        this.packsize = packsize;
    }

    /**
     * The Integer is never read. It only separates this signature from the four-String
     * constructor. Here the first argument is brand_name, not brand_id, and strength comes before
     * form. No argument is passed to Intrinsics.checkNotNullParameter.
     */
    public Drugs(String brand_name, String strength, String form,  String company_name, Integer integer) {
        super();
        // brand_id, generic_id, generic_name, price and packsize all stay null for objects built
        // this way.
        this.brand_name = brand_name;
        this.strength=strength;
        this.form= form;
        this.company_name=company_name;
    }

    /**
     * The trailing Integer is never read. Without it, this list of nine Strings would clash with
     * the nine-String id-first constructor. No argument is checked, and ids, names, price and the
     * group dose fields stay null.
     */
    public  Drugs(String precaution, String indication, String contra_indication,
                  String dose, String side_effect, String pregnancy_name,
                  String pregnancy_description, String mode_of_action, String interaction, Integer integer) {
        this.precaution= precaution;
        this.indication = indication;
        this.contra_indication= contra_indication;
        this.dose= dose;
        this.side_effect=side_effect;
        this.pregnancy_name= pregnancy_name;
        this.pregnancy_description=pregnancy_description;
        this.mode_of_action=mode_of_action;
        this.interaction=interaction;
    }

    /**
     * Every argument is checked in parameter order before any assignment. dose and strength stay
     * null even though adult_dose, child_dose and renal_dose are set. hepatic_dose and
     * elderly_dose are not taken at all.
     */
    public Drugs(String generic_id, String generic_name, String precaution, String indication, String contra_indication,
                 String side_effect, String pregnancy_name, String pregnancy_description, String mode_of_action,
                 String interaction, String pregnancy_category_note, String adult_dose, String child_dose,
                 String renal_dose, String administration) {
        Intrinsics.checkNotNullParameter(generic_id, "generic_id");
        Intrinsics.checkNotNullParameter(generic_name, "generic_name");
        Intrinsics.checkNotNullParameter(precaution, "precaution");
        Intrinsics.checkNotNullParameter(indication, "indication");
        Intrinsics.checkNotNullParameter(contra_indication, "contra_indication");
        Intrinsics.checkNotNullParameter(side_effect, "side_effect");
        Intrinsics.checkNotNullParameter(pregnancy_name, "pregnancy_name");
        Intrinsics.checkNotNullParameter(pregnancy_description, "pregnancy_description");
        Intrinsics.checkNotNullParameter(mode_of_action, "mode_of_action");
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        Intrinsics.checkNotNullParameter(pregnancy_category_note, "pregnancy_category_note");
        Intrinsics.checkNotNullParameter(adult_dose, "adult_dose");
        Intrinsics.checkNotNullParameter(child_dose, "child_dose");
        Intrinsics.checkNotNullParameter(renal_dose, "renal_dose");
        Intrinsics.checkNotNullParameter(administration, "administration");
        this.generic_id = generic_id;
        this.generic_name = generic_name;
        this.precaution = precaution;
        this.indication = indication;
        this.contra_indication = contra_indication;
        this.side_effect = side_effect;
        this.pregnancy_name = pregnancy_name;
        this.pregnancy_description = pregnancy_description;
        this.mode_of_action = mode_of_action;
        this.interaction = interaction;
        this.pregnancy_category_note = pregnancy_category_note;
        this.adult_dose = adult_dose;
        this.child_dose = child_dose;
        this.renal_dose = renal_dose;
        this.administration = administration;
    }

    /**
     * All seven Strings are checked before assignment. ids, company, price and all clinical text
     * except dose stay null.
     */
    public  Drugs(String brand_name, String generic_name, String form, String strength, String dose, String duration, String notes) {
        Intrinsics.checkNotNullParameter(brand_name, "brand_name");
        Intrinsics.checkNotNullParameter(generic_name, "generic_name");
        Intrinsics.checkNotNullParameter(form, "form");
        Intrinsics.checkNotNullParameter(strength, "strength");
        Intrinsics.checkNotNullParameter(dose, "dose");
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(notes, "notes");

        this.brand_name= brand_name;
        this.generic_name = generic_name;
        this.form= form;
        this.strength=strength;

        this.dose=dose;
        this.duration=duration;
        this.notes=notes;

    }
    /**
     * Sets only brand_id, brand_name, form and strength, and throws if any of the four is null.
     */
    public  Drugs(String brand_id, String brand_name, String form, String strength) {
        Intrinsics.checkNotNullParameter(brand_id, "brand_id");
        Intrinsics.checkNotNullParameter(brand_name, "brand_name");
        Intrinsics.checkNotNullParameter(form, "form");
        Intrinsics.checkNotNullParameter(strength, "strength");

        this.brand_id= brand_id;
        this.brand_name = brand_name;
        this.form= form;
        this.strength=strength;

    }

    /**
     * Only brand_id is set, and it must be non-null. By contrast, the two-String form sets the
     * generic fields and checks nothing.
     */
    public  Drugs(String brand_id) {
        Intrinsics.checkNotNullParameter(brand_id, "brand_id");


        this.brand_id= brand_id;

    }

    /**
     * Takes the same leading ten arguments as the ten-argument constructor plus pregnancy_name.
     * Unlike that form, no argument is passed to Intrinsics.checkNotNullParameter before assignment.
     */
    public Drugs(String brand_id, String generic_id, String company_id, String brand_name, String generic_name, String company_name, String price, String packsize, String form, String strength, String pregnancy_name) {

        // Each field takes the argument with its own name, so the order of these assignments
        // differs from the parameter order without effect. pregnancy_name is the only clinical
        // text this constructor sets.
        this.brand_id = brand_id;
        this.generic_id = generic_id;
        this.company_id = company_id;
        this.brand_name = brand_name;
        this.generic_name = generic_name;
        this.company_name = company_name;
        this.form = form;
        this.price = price;
        this.packsize=packsize;
        this.strength=strength;
        this.pregnancy_name= pregnancy_name;

    }


    /**
     * All ten arguments are checked in parameter order before anything is assigned. Every clinical
     * text field, including pregnancy_name, stays null.
     */
    public Drugs(String brand_id, String generic_id, String company_id, String brand_name, String generic_name, String company_name, String price, String packsize, String form, String strength) {
        Intrinsics.checkNotNullParameter(brand_id, "brand_id");
        Intrinsics.checkNotNullParameter(generic_id, "generic_id");
        Intrinsics.checkNotNullParameter(company_id, "company_id");
        Intrinsics.checkNotNullParameter(brand_name, "brand_name");
        Intrinsics.checkNotNullParameter(generic_name, "generic_name");
        Intrinsics.checkNotNullParameter(company_name, "company_name");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(packsize, "packsize");
        Intrinsics.checkNotNullParameter(form, "form");
        Intrinsics.checkNotNullParameter(strength, "strength");
        this.brand_id = brand_id;
        this.generic_id = generic_id;
        this.company_id = company_id;
        this.brand_name = brand_name;
        this.generic_name = generic_name;
        this.company_name = company_name;
        this.price = price;
        this.form = form;
        this.packsize=packsize;
        this.strength=strength;

    }

    /**
     * int i is never read. It only keeps this eight-String list apart from the eight-String
     * generic-first constructor. price and packsize stay null, and no argument is passed to Intrinsics.checkNotNullParameter.
     */
    public  Drugs(String brand_id, String generic_id, String company_id,
                  String brand_name, String generic_name, String company_name,
                  String form,  String strength, int i) {
        super();
        this.brand_id = brand_id;
        this.generic_id = generic_id;
        this.company_id = company_id;
        this.brand_name = brand_name;
        this.generic_name = generic_name;
        this.company_name = company_name;
        this.form = form;
        this.strength=strength;

    }

    /**
     * Arguments come in generic-first order: company_name before brand_name, and price before
     * packsize. Passing them in id-first order would silently swap values. All eight are checked,
     * and brand_id and company_id stay null.
     */
    public  Drugs(String generic_id, String generic_name, String company_name, String brand_name, String form, String strength, String price, String packsize) {
        super();
        Intrinsics.checkNotNullParameter(generic_id, "generic_id");
        Intrinsics.checkNotNullParameter(generic_name, "generic_name");
        Intrinsics.checkNotNullParameter(company_name, "company_name");
        Intrinsics.checkNotNullParameter(brand_name, "brand_name");
        Intrinsics.checkNotNullParameter(form, "form");
        Intrinsics.checkNotNullParameter(strength, "strength");
        Intrinsics.checkNotNullParameter(price, "price");
        Intrinsics.checkNotNullParameter(packsize, "packsize");
        this.generic_id = generic_id;
        this.generic_name = generic_name;
        this.company_name= company_name;
        this.brand_name = brand_name;
        this.form= form;
        this.strength=strength;
        this.price=price;
        this.packsize=packsize;
    }

    /**
     * int i sits between interaction and adult_dose and is never read. This is the only
     * constructor that sets hepatic_dose, elderly_dose and BNF_pregnancy_category_note. Generic,
     * brand and company fields stay null, and no argument is passed to Intrinsics.checkNotNullParameter.
     */
    public  Drugs( String precaution,  String indication, String contra_indication, String dose, String side_effect, String pregnancy_name,
                   String pregnancy_description, String mode_of_action, String interaction, int i, String adult_dose, String child_dose, String renal_dose,
                   String hepatic_dose, String elderly_dose, String administration, String pregnancy_category_note, String BNF_pregnancy_category_note) {
        super();

        // dose is set here alongside the group doses, unlike in the fifteen-String generic-first
        // constructor.
        this.precaution= precaution;
        this.indication = indication;
        this.contra_indication= contra_indication;
        this.dose= dose;
        this.side_effect=side_effect;
        this.pregnancy_name= pregnancy_name;
        this.pregnancy_description=pregnancy_description;
        this.mode_of_action=mode_of_action;
        this.interaction=interaction;

        // i is skipped, so adult_dose is the eleventh argument, not the tenth. Shifting a value by
        // one position would land it in the neighbouring dose field.
        this.adult_dose = adult_dose;
        this.child_dose = child_dose;
        this.renal_dose = renal_dose;
        this.hepatic_dose = hepatic_dose;
        this.elderly_dose = elderly_dose;
        this.administration = administration;
        this.pregnancy_category_note = pregnancy_category_note;
        this.BNF_pregnancy_category_note = BNF_pregnancy_category_note;
    }
}
